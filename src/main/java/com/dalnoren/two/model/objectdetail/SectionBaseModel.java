/*
 * Gson-mapped detail sections. The base class carries a Section number, a global id, an analytics
 * link and an Order used for sorting. Each nested subclass adds the fields of one section layout,
 * such as map coordinates, share text, contact buttons or project phases. Lists of sections sort
 * in ascending Order through compareTo.
 */
package com.dalnoren.two.model.objectdetail;

import androidx.annotation.NonNull;

import com.dalnoren.two.model.ContactButton;
import com.dalnoren.two.model.object.RichText;
import com.dalnoren.two.model.object.RichTextLine;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionBaseModel implements Comparable<SectionBaseModel> {

	public Integer Section;
	@SerializedName("GlobalId")
	public Long    globalId               = 0L;
    public String  googleAnalyticsLink = null;

	public int Order;

    /**
     * Returns the difference of the two Order values: 3 against 7 gives -4, so 3 sorts first. This
     * is correct only while that difference fits in an int.
     */
    @Override
    public int compareTo(@NonNull SectionBaseModel another)
    {
        return this.Order - another.Order;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * SectionBaseModel instance; the static nested classes below do not.
     */
    public class MapSectionModel extends SectionBaseModel
	{
		public Float Longitude;
		public Float Latitude;
	}

	public class ShareSectionModel extends SectionBaseModel
	{
		public String Subject;
		public String Body;
		public String URL;
	}

	public class DeepLinkSectionModel extends SectionBaseModel
	{
		public String Link;
	}

	public class XMLSectionModel extends SectionBaseModel
	{
		public RichTextLine Text;
	}

	public static class NieuwbouwProjectFaseSection extends SectionBaseModel
	{
		public String Title;
		public String Text;
		public List<ProjectFaseModel> Fases;

		/**
		 * Gson maps JSON codes 0 to 2 through the SerializedName strings, and getValue returns the
		 * same number.
		 */
		public enum ProjectFaseStatus
		{
			@SerializedName("0")
			UNFILLED(0),
			@SerializedName("1")
			HALF_FILLED(1),
			@SerializedName("2")
			FILLED(2);
			private final int value;
			ProjectFaseStatus(int value)
			{
				this.value = value;
			}
			public int getValue()
			{
				return value;
			}
		}

		public static class ProjectFaseModel
		{
			public ProjectFaseStatus FillState;
			public List<RichTextLine> List;
		}
	}

	public class NieuwbouwSectionModel extends SectionBaseModel
	{
		public RichTextLine Text;
	}

	public static class OmgevingSection extends SectionBaseModel
	{
		public boolean Collapsed;
		public int CollapsedHeight;
		public String Title;
		public String Text;
		public String ExpandAnalyticsEvent;
		public String CollapseButtonText;
	}

	public static class AnkeilerSectionModel extends SectionBaseModel
	{
		public List<ContactButton> List;
	}

	public class MijnFundaSectionModel extends SectionBaseModel
	{
		public List<ContactButton> Buttons;
	}

	public class OpenHuisSectionModel extends SectionBaseModel
	{
		public Boolean Collapsed;
		public String BackgroundColor;
		public List<RichTextLine> List;
	}

	public class MakelaarSectionModel extends SectionBaseModel
	{
		public List<ContactButton> Buttons;
		public List<MakelaarSection> Makelaars;
		public String PrimaryColor;
		public String SecondaryColor;
		@SerializedName("MliButton")
		public RichText mliButton;
		public String Title;

		public class MakelaarSection
		{
			public int Branche;
			public String Name;
			public Long MakelaarId;
			public List<ContactButton> Buttons;
		}
	}
}
