/*
 * Plays two unrelated roles. As a HistoryAdapter view-holder factory, it wraps each given view in
 * a new HistoryDownloadViewHolder. As an RxJava BiConsumer, it passes a NetDetailResponse to the
 * listener's onPasswordResetSuccess.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import history.HistoryAdapter;
import history.HistoryDownloadViewHolder;
import history.TypedHistoryViewHolder;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

import telvetor.auto.core_communication_api.net.model.NetDetailResponse;
import telvetor.auto.core_view_api.view.base.viewmodel.BasePasswordResetPresenter;

import password.PasswordResetListener;

public final class PasswordResetSuccessConsumer implements HistoryAdapter.ViewHolderFactory, BiConsumer {
    @Override
    public final TypedHistoryViewHolder create(View view) {
        return new HistoryDownloadViewHolder(view);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        PasswordResetListener listener = (PasswordResetListener) obj;
        NetDetailResponse response = (NetDetailResponse) obj2;
        int flags = BasePasswordResetPresenter.RESTARTED_ID;
        // A null response throws here, so the listener never receives null.
        Intrinsics.checkNotNullExpressionValue(response, "response");
        listener.onPasswordResetSuccess(response);
    }
}
