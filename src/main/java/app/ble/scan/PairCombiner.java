package app.ble.scan;

import functions.Function;
import io.reactivex.t_2;

/**
 * Applies each of the holder's two branches to the incoming t_2 and packs the two outputs into a
 * new t_2, first branch first.
 */
public final class PairCombiner implements Function {

    public final ScanSchedulerHolder.ScanCombineSource owner;

    public PairCombiner(ScanSchedulerHolder.ScanCombineSource owner) {
        this.owner = owner;
    }

    // Runs the source through both branches of the holder and combines the two results
    @Override
    public Object apply(Object pair) throws Exception {
        // The input must be a t_2; any other type fails here with a ClassCastException.
        t_2 pair1 = (t_2) pair;
        return t_2.t(
                pair1.e(owner.holder.firstBranch), pair1.e(owner.holder.secondBranch)
        );
    }
}
