/*
 * Step listener type for the meeting flow that adds no methods of its own.
 */
package app.openaccount.meeting;

import app.openaccount.base.OpenAccountStepFragment;

public interface MeetingFlowListener extends OpenAccountStepFragment.StepListener {
}
