/*
 * Maps a numeric branch id to its drawable icons, its name colour and whether office pages are
 * available, with one static switch per question. Only NVM, VBO, VASTGOED_PRO and VGM have icons;
 * every other id, including UNKNOWN, falls to the default branch.
 */
package com.dalnoren.two.utils;

import com.dalnoren.two.R;

public class MakelaarBranche {
    public static final int NVM = 1;
    public static final int VBO = 2;
    public static final int VASTGOED_PRO = 3;
    public static final int VGM = 4;
    /**
     * No constant uses 5, and this value gets the same default handling as any unlisted id.
     */
    public static final int UNKNOWN = 6;

    private MakelaarBranche() {
    }

    /**
     * Returns a drawable resource id, or 0 for an id without an icon. Since 0 is not a valid
     * resource id, callers need to check for it before loading.
     */
    public static int getIcon(int branchesId) {
        int icon = 0;
        switch (branchesId) {
            case NVM:
                icon = R.drawable.ic_nvm;
                break;
            case VBO:
                icon = R.drawable.ic_vbo;
                break;
            case VASTGOED_PRO:
                icon = R.drawable.ic_vastgoed;
                break;
            case VGM:
                icon = R.drawable.ic_vgm;
                break;
            default:
                break;

        }
        return icon;
    }

    /**
     * Uses the same four ids as getIcon but returns the logo variants, again with 0 for any other
     * id.
     */
    public static int getWhiteIcon(int branchesId) {
        int icon = 0;
        switch (branchesId) {
            case NVM:
                icon = R.drawable.ic_logo_nvm;
                break;
            case VBO:
                icon = R.drawable.ic_logo_vbo;
                break;
            case VASTGOED_PRO:
                icon = R.drawable.ic_logo_vastgoed_pro;
                break;
            case VGM:
                icon = R.drawable.ic_logo_vgm;
                break;
            default:
                break;

        }
        return icon;
    }

    /**
     * Returns a colour resource id, not a resolved colour: the blue resource for NVM and black for
     * everything else.
     */
    public static int getNameColor(int branchesId) {
        int color;
        switch (branchesId) {
            case NVM:
                color = R.color.funda_blue;
                break;
            default:
                color = R.color.black;
                break;
        }
        return color;
    }

    /**
     * True only for NVM.
     */
    public static boolean getOfficePagesAccess(int branchesId) {
        boolean access;
        switch (branchesId) {
            case NVM:
                access = true;
                break;
            default:
                access = false;
                break;
        }
        return access;
    }
}
