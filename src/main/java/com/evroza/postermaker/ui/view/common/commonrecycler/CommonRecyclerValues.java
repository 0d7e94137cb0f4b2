package com.evroza.postermaker.ui.view.common.commonrecycler;

/**
 * One row of a CommonRecyclerAdapter: value is what a tap reports to the listener, the other texts
 * fill the row's two text views and its button (null leaves that view as it is).
 */
public class CommonRecyclerValues {
    String value;
    String textValue1;
    String textValue2;
    String fancyButton1Text;
}
