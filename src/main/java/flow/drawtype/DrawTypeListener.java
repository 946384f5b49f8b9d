/*
 * Callback interface that receives a FlowDrawTypeFragment through its single method.
 */
package flow.drawtype;

import cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeFragment;

public interface DrawTypeListener {
    void onDrawTypeFragment(FlowDrawTypeFragment Fragment);
}
