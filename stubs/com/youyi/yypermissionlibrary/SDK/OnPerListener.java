// Stand-in for youyi's permission library (yypermissionlibrary): callback reporting whether the asked permissions were granted.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isGranted, String msg);
}
