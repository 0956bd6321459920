/*
 * Holds a list of named links, each with a link and a name, plus a Section number.
 */
package com.dalnoren.two.model.objectdetail;

import com.dalnoren.two.model.base.BaseModel;

import java.util.ArrayList;

public class Photo360Model extends BaseModel
{

	public ArrayList<DetailNamedLinkModel> List;
	public int                             Section;

	public static class DetailNamedLinkModel
	{
		public String Link;
		public String Name;
	}
}
