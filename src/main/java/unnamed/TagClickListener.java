package unnamed;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final TagDialogHolder dialogHolder;
    public final ClickArgs args;
    public final Session session;
    public final SessionSource tagSnapshot;

    public TagClickListener(TagDialogHolder dialogHolder, Session session, SessionSource tagSnapshot, ClickArgs args) {
        this.dialogHolder = dialogHolder;
        this.session = session;
        this.tagSnapshot = tagSnapshot;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        QuickTagSession session = (QuickTagSession) this.session;
        // Clicks are ignored unless the session reports support for 29.
        if (!session.supports(29)) {
            return;
        }
        Document document = (Document) session.current();
        // Throws NullPointerException before building if the session has no current document.
        document.getClass();
        DocumentBuilder builder = new DocumentBuilder(document);
        ClickArgs tagItem = this.args;
        TagListBuilder taggedItems = QuickTagItems.of(tagItem.tags);
        SessionSource orderedTags = this.tagSnapshot;
        builder.addAction(new MutedSource(orderedTags, taggedItems));
        builder.addRef(tagItem.entry.source.sourceId, false);
        // The document is submitted before the label is updated and the dialog is dismissed.
        session.submit(builder.build());
        String tagLabel = tagItem.label;
        TagDialogHolder dialogHolder = this.dialogHolder;
        switch (dialogHolder.mode) {
            case 0:
                // Only mode 0 stores the tag label, and it goes into slot 1.
                dialogHolder.controller.binding.labels[1] = tagLabel;
                break;
            default:
                break;
        }
        // The dialog is dismissed in every mode.
        dialogHolder.dialog.host.dismiss();
    }
}
