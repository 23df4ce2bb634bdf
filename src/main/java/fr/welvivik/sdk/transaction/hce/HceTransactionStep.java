package fr.welvivik.sdk.transaction.hce;

import androidx.annotation.NonNull;

import app.hce.steps.StepHolder;

/**
 * Class wrapping information about a step used during the transaction.
 */
@SuppressWarnings("unused")
public final class HceTransactionStep {
    //region ATTRIBUTES
    //public

    @NonNull
    public final StepHolder innerStep;

    //endregion

    //region CONSTRUCTORS
    //public

    public HceTransactionStep(@NonNull StepHolder innerStep) {
        // Only the reference is stored; the getters read the holder on every call.
        this.innerStep = innerStep;
    }

    //endregion

    //region CONSTANTS
    //public

    /**
     * the index of the first step in a transaction.
     */
    public static final int TRANSACTION_FIRST_STEP_INDEX = 0;

    /**
     * the index of the last step in a transaction.
     */
    public static final int TRANSACTION_LAST_STEP_INDEX = 5;

    //endregion

    //region GETTERS
    //public

    /**
     * Get index of the step
     * @return index of the step
     */
    public int getIndex() {
        // Returned as the holder reports it, with no check against TRANSACTION_FIRST_STEP_INDEX or
        // TRANSACTION_LAST_STEP_INDEX here.
        return innerStep.getIndex();
    }

    /**
     * Get name of the step
     * @return name of the step
     */
    @NonNull
    public HceTransactionStepName getName() {
        return innerStep.getStep();
    }

    /**
     * Gets a string with all information (for logs)
     *
     * @return a string with some information about the step
     */
    @Override
    public String toString() {
        // For example, a holder reporting PpseSelected with index 1 gives
        // "HceTransactionStep{name=PpseSelected,index=1}".
        return "HceTransactionStep{"+
                "name="+getName()+","+
                "index="+getIndex()+
                "}";
    }
    //endregion
}
