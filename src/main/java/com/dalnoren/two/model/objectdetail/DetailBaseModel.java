/*
 * Detail data: an int soortAanbod plus an array of sections.
 */
package com.dalnoren.two.model.objectdetail;

import com.dalnoren.two.model.base.BaseModel;

public class DetailBaseModel extends BaseModel
{
    public int                   soortAanbod;
    public SectionBaseModel[] sections;
}
