/*
 * Click listener for one document row: when tapped, it passes the Document captured at
 * construction to the DocumentViewHolder's item-click callback.
 */
package ru.renbenia.configurator.ui.canlist.view;

import android.view.View;

import ru.renbenia.configurator.model.Document;

public final class DocumentClickListener implements View.OnClickListener {
    public final CanListFragment.DocumentViewHolder fragment;
    public final Document item;

    public DocumentClickListener(CanListFragment.DocumentViewHolder documentViewHolder, Document document) {
        this.fragment = documentViewHolder;
        this.item = document;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read through the holder's getter at click time, and the whole Document
        // is passed on.
        this.fragment.getOnItemClick().invoke(this.item);
    }
}
