/*
 * Holds one call-log entry; every field starts null, and the duration is kept as a string.
 */
package com.zenratia.backuprestore.model;

import java.util.Date;

public class CallLogData {
    public String call_name = null;
    public String call_Number = null;
    public String call_Type = null;
    public Date call_Date = null;
    public String call_Duration = null;
}
