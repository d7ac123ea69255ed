// Stand-in for the printer maker's SDK class CommonSetting (not available from any registry):
// the label-wide settings a Cmd turns into commands. Sizes and gap are in mm; -1 (and SPEED_NOT_SET)
// means "not set", and the command for it is left out. Kotlin (PrintManager.kt) uses property syntax,
// Java (PrintHelper.java) the setters.
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.enumerate.PrintDirection;
import com.rt.printerlibrary.enumerate.SpeedEnum;

public class CommonSetting {
    private SpeedEnum speedEnum = SpeedEnum.SPEED_NOT_SET;
    private int density = -1;
    private int labelGap = -1;
    private LableSizeBean lableSizeBean;
    private PrintDirection printDirection = PrintDirection.NORMAL;
    private int align = -1;

    public SpeedEnum getSpeedEnum() { return speedEnum; }
    public void setSpeedEnum(SpeedEnum speedEnum) { this.speedEnum = speedEnum; }
    public int getDensity() { return density; }
    public void setDensity(int density) { this.density = density; }
    public int getLabelGap() { return labelGap; }
    public void setLabelGap(int labelGap) { this.labelGap = labelGap; }
    public LableSizeBean getLableSizeBean() { return lableSizeBean; }
    public void setLableSizeBean(LableSizeBean lableSizeBean) { this.lableSizeBean = lableSizeBean; }
    public PrintDirection getPrintDirection() { return printDirection; }
    public void setPrintDirection(PrintDirection printDirection) { this.printDirection = printDirection; }
    /** ESC/POS alignment: 0 left, 1 centre, 2 right. */
    public int getAlign() { return align; }
    public void setAlign(int align) { this.align = align; }
}
