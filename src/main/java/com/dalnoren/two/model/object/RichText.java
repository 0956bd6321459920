/*
 * Gson data holder for one piece of rich text: its text, a CSS string, an action string and a
 * typed kind.
 */
package com.dalnoren.two.model.object;

import com.google.gson.annotations.SerializedName;

public class RichText
{
	public RichText()
	{
	}

	@SuppressWarnings("unused")
	public RichText(String text)
	{
		this.Text = text;
	}

	@SuppressWarnings("unused")
	public RichText(String text, String css)
	{
		this.Text = text;
		this.Css = css;
	}

	public String        Text;
	public String        Css;
	public String        Action;
	@SerializedName("Type")
	public RichTextType Type;

	/**
	 * Gson matches the JSON number through the SerializedName string, so 9 gives VIDEO; code 8 has
	 * no constant, and value repeats each code for use in Java.
	 */
	public enum RichTextType{
		@SerializedName("0")
		UNKNOWN(0),
		@SerializedName("1")
		BEL(1),
		@SerializedName("2")
		REAGEER(2),
		@SerializedName("3")
		BEZICHTIGING(3),
		@SerializedName("4")
		BROCHURE_DOWNLOAD(4),
		@SerializedName("5")
		BROCHURE_AANVRAAG(5),
		@SerializedName("6")
		MLI(6),
		@SerializedName("7")
		PLATTEGROND(7),
		@SerializedName("9")
		VIDEO(9),
		@SerializedName("10")
		FOTOS360(10),
		@SerializedName("11")
		SAVE(11),
		@SerializedName("12")
		UNSAVE(12);

		public final int value;

		RichTextType(int value)
		{
			this.value = value;
		}
	}
}
