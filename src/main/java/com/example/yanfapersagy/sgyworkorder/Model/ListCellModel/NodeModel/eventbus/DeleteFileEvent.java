/*
 * Event object carrying an attachment key and an optional row index; only the key has a getter.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus;

/**
 * Asks the remark screen to remove the attachment with this key; position is the row it was shown
 * in, when known.
 */
public class DeleteFileEvent {
    private String key;
    private int position;

    /**
     * position stays 0 with this constructor, which cannot be told apart from a real row 0.
     */
    public DeleteFileEvent(String key) {
        this.key = key;
    }

    public DeleteFileEvent(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }
}
