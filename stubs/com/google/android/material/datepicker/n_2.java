// Stand-in for Material's calendar class under its shrunk name; only its name is used.
package com.google.android.material.datepicker;

public final class n_2 {
}
