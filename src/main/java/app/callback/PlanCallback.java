/*
 * Callback that hands one PlanInfo back to whoever asked for it.
 */
package app.callback;

import app.model.PlanInfo;

public interface PlanCallback {
    void onPlan(PlanInfo plan);
}
