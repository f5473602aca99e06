package app.ble.scan;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Applies each of the holder's two branches to the incoming Observable and packs the two outputs into a
 * new Observable, first branch first.
 */
public final class PairCombiner implements Function {

    public final ScanSchedulerHolder.ScanCombineSource owner;

    public PairCombiner(ScanSchedulerHolder.ScanCombineSource owner) {
        this.owner = owner;
    }

    // Runs the source through both branches of the holder and combines the two results
    @Override
    public Object apply(Object pair) throws Exception {
        // The input must be a Observable; any other type fails here with a ClassCastException.
        Observable pair1 = (Observable) pair;
        return Observable.merge(
                pair1.compose(owner.holder.firstBranch), pair1.compose(owner.holder.secondBranch)
        );
    }
}
