/*
 * One line of rich text: a CSS string for the whole line and its pieces.
 */
package com.dalnoren.two.model.object;

import java.util.List;

public class RichTextLine
{
	public String            Css;
	public List<RichText>    Line;
}
