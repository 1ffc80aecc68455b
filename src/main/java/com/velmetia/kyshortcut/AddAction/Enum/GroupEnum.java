package com.velmetia.kyshortcut.AddAction.Enum;

/**
 * The groups shown in the left column of the action chooser, in declaration order. Each
 * ActionEnum constant names one of these as its group.
 */
public enum GroupEnum {
    JingDong("京东"),
    TaoBao("淘宝"),
    QQ("QQ音乐"),
    Wx("微信"),
    Zfb("支付宝"),
    Search("搜索"),
    MeiTuan("美团"),
    Bili("哔哩哔哩"),
    Dy("抖音"),
    Tool("工具"),
    System("系统");

    private String name;

    private GroupEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
