// Stand-in for the maker's view library: callback for a tapped entry of a list menu.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
