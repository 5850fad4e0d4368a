/*
 * Adds and removes views through the overlayGroup inherited from OverlayBase, which is built from
 * the given context, host view and requesting view.
 */
package transition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GroupOverlayImpl extends OverlayBase implements GroupOverlay {

    public GroupOverlayImpl(Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    @Override
    public void add(View view) {
        overlayGroup.add(view);
    }

    @Override
    public void remove(View view) {
        overlayGroup.remove(view);
    }

}
