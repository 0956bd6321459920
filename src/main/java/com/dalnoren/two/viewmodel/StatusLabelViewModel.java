/*
 * A result list item that carries a single rich text status line.
 */
package com.dalnoren.two.viewmodel;

import com.dalnoren.two.model.object.RichTextLine;

public class StatusLabelViewModel extends ResultListBaseModel {
    public RichTextLine statusLabel;
}
