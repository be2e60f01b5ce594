/*
 * Operations the ConstraintLayout solver needs from a row: key variable, pivot choice, error terms
 * and copying from another row.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public interface LinearRow {
    void clear();

    SolverVariable getKey();

    SolverVariable getPivotCandidate(LinearSystem system, boolean[] flags);

    void addError(SolverVariable variable);

    boolean isEmpty();

    void initFromRow(LinearRow row);
}
