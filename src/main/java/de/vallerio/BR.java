/*
 * Binding variable ids in alphabetical order of their names. _all = 0 is the id data binding uses
 * for all variables at once, and a binding's variable is set by passing one of these ids.
 */
package de.vallerio;

/**
 * Ids of the binding variables, as the bindings and DataBinderMapperImpl use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int action = 1;
    public static final int channel = 2;
    public static final int error = 3;
    public static final int lineup = 4;
    public static final int match = 5;
    public static final int message = 6;
    public static final int model = 7;
    public static final int more = 8;
    public static final int news = 9;
    public static final int player = 10;
    public static final int scoreModel = 11;
    public static final int titleModel = 12;
    public static final int video = 13;
}
