/*
 * Pairs a title and a subtitle TextView; since they share a type, only constructor argument order
 * tells them apart.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public TitleSubtitleBinding(
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
