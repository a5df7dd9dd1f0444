/*
 * Extends the AppCompat spinner so both setSelection overloads check whether the requested
 * position equals the current one before delegating. When it does, they call the registered
 * item-selected listener themselves.
 */
package com.zenratia.backuprestore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

// Spinner that notifies its listener even when the already selected item is chosen again
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The check has to run before super.setSelection, because afterwards the selected position
        // would already match the new one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // For a changed position the listener is left to the base class, so this manual call
        // covers only re-selection and avoids notifying twice.
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
