// Stands in for fr.orandja.shadowlayout.ShadowLayout (ShadowLayout library): a plain FrameLayout,
// without the drawn shadow.
package fr.orandja.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
