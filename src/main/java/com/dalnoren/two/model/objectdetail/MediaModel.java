/*
 * A section holding a list of media strings and a fallback list.
 */
package com.dalnoren.two.model.objectdetail;

import java.util.List;

public class MediaModel extends SectionBaseModel
{
	public List<String> List;
	public List<String> FallbackList;
}
