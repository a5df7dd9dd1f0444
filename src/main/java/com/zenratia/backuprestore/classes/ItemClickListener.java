/*
 * Row holders call it with the tapped view and its layout position.
 */
package com.zenratia.backuprestore.classes;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view,int position);
}
