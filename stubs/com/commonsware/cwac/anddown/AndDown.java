// Stand-in for CWAC AndDown (not served here): com.commonsware.cwac.anddown.AndDown.
// Converts Markdown to HTML by handing it to commonmark-java (org.commonmark:commonmark).
package com.commonsware.cwac.anddown;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {
    // Both are immutable and safe to share between threads.
    private static final Parser PARSER = Parser.builder().build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        Node document = PARSER.parse(raw);
        return RENDERER.render(document);
    }
}
