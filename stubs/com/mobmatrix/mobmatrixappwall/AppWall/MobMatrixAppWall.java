/*
 * Stand-in for the MobMatrix app wall, a cross-promotion ad SDK that no registry serves. Ad
 * services are not rebuilt here: it shows no ads and only hands the screens the layout that they
 * add into R.id.recyclerView_layout.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class MobMatrixAppWall {

    public void MobMatrixAppWall(Activity activity, String key) {
    }

    public LinearLayout layout_recycle(Context context) {
        return new LinearLayout(context);
    }

}
