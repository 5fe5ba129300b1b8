/*
 * Drives the calculator screen through its own views on Robolectric. It opens the screen from a
 * dashboard click, fills in and saves the course dialog, then reads the rows and the GPA label.
 * Edge cases of both gradings are checked by calling gradePoint directly. Invalid forms are
 * checked by the toast they raise and by the unchanged list.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ListView list;

	/**
	 * Goes through the dashboard so that the launch intent carries the type extra and the
	 * university name is set, as in a real start.
	 */
	private void open(int dashboardButton) {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(dashboardButton).performClick();
		activity = Robolectric.buildActivity(MainActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
		list = activity.findViewById(R.id.listCourses);
	}

	// Opens the course form with a click on opener, fills it in and presses Save.
	private void save(View opener, String name, int creditIndex, String marks, String totalMarks) {
		opener.performClick();
		AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
		((TextView) form.findViewById(R.id.etCourseName)).setText(name);
		((Spinner) form.findViewById(R.id.spCreditHours)).setSelection(creditIndex);
		((TextView) form.findViewById(R.id.etMarks)).setText(marks);
		((TextView) form.findViewById(R.id.etTotalMarks)).setText(totalMarks);
		form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the dialog's dismissal and the list refresh run before the caller reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void add(String name, int creditIndex, String marks, String totalMarks) {
		save(activity.findViewById(R.id.btnAddCourse), name, creditIndex, marks, totalMarks);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void assertMarksColor(View row, int color) {
		assertEquals(activity.getColor(color), ((TextView) row.findViewById(R.id.textview_coursemarks)).getCurrentTextColor());
	}

	private String gpa() {
		return text(activity.getWindow().getDecorView(), R.id.tvGpa);
	}

	@Test
	public void addCourseShowsItsRowAndTheGpa() {
		open(R.id.btnUaar);
		assertEquals(Dashboard.universityName, activity.getTitle().toString());
		assertEquals("GPA: 0.00", gpa());
		// Spinner position 2 shows as 3 credit hours; 40 of 100 is 40%, which is uaar grade point
		// 1.0, so the GPA is 1.00.
		add("Math", 2, "40", "100");
		View row = list.getChildAt(0);
		assertEquals("Math", text(row, R.id.textview_coursetitle));
		assertEquals("CREDIT HOURS: 3", text(row, R.id.textview_credithours));
		assertEquals("Marks :40/100", text(row, R.id.textview_coursemarks));
		assertMarksColor(row, R.color.colorPrimary);
		assertEquals("GPA: 1.00", gpa());
	}

	@Test
	public void editFillsTheFormAndChangesTheCourseInPlace() {
		open(R.id.btnUaar);
		add("Math", 2, "65", "100");
		View edit = list.getChildAt(0).findViewById(R.id.textview_edit);
		edit.performClick();
		View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("Math", text(form, R.id.etCourseName));
		assertEquals(2, ((Spinner) form.findViewById(R.id.spCreditHours)).getSelectedItemPosition());
		assertEquals("65/100", text(form, R.id.etMarks) + "/" + text(form, R.id.etTotalMarks));
		// The same edit view opens the form again; 80% is 4.0 under uaar whatever the credit
		// hours.
		save(edit, "Physics", 1, "80", "100");
		// A single row shows that the course was changed in place rather than added.
		assertEquals(1, list.getCount());
		assertEquals("Physics", text(list.getChildAt(0), R.id.textview_coursetitle));
		assertEquals("GPA: 4.00", gpa());
	}

	@Test
	public void removeTakesTheCourseOutAndTheGpaIsOverTheRest() {
		open(R.id.btnUaar);
		add("Math", 2, "80", "100");
		add("Art", 0, "39", "100");
		// Math gives 4.0 x 3 = 12 quality points and Art at 39% gives 0, so 3.00 means Art counts
		// 1 credit hour: 12 / 4.
		assertEquals("GPA: 3.00", gpa());
		assertMarksColor(list.getChildAt(1), R.color.megenta);
		list.getChildAt(1).findViewById(R.id.textview_remove).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getCount());
		assertEquals("Math", text(list.getChildAt(0), R.id.textview_coursetitle));
		assertEquals("GPA: 4.00", gpa());
	}

	@Test
	public void generalTypeGradesByTheGeneralTable() {
		open(R.id.btnGeneral);
		add("Math", 2, "70", "100");
		// 70% meets the general table's 70 threshold, worth 3.0, whatever the credit hours.
		assertEquals("GPA: 3.00", gpa());
	}

	@Test
	public void gradePointsAtTheEdgesOfBothGradings() {
		// Each percentage pairs with the point at the same position: 45 gives 1 + 5 / 10 = 1.5, 65
		// gives 2 + 15 / 15 = 3, and 100 is capped at 4.
		assertGradePoints("uaar", new int[] {39, 40, 45, 49, 50, 65, 80, 100}, 0, 1, 1.5, 1.9, 2, 3, 4, 4);
		// Thresholds are mixed with values just below them, such as 84, 60, 54 and 49, which fall
		// to the next lower point.
		assertGradePoints("general", new int[] {85, 84, 80, 75, 70, 65, 61, 60, 58, 55, 54, 50, 49},
				4, 3.7, 3.7, 3.3, 3, 2.7, 2.3, 2, 2, 1.7, 1, 1, 0);
	}

	private static void assertGradePoints(String type, int[] percentages, double... points) {
		for (int i = 0; i < percentages.length; i++)
			assertEquals(points[i], MainActivity.gradePoint(type, percentages[i]), 1e-9);
	}

	@Test
	public void anEmptyFieldOrZeroTotalSavesNothing() {
		open(R.id.btnUaar);
		add("Math", 2, "80", "100");
		// Each row leaves out one field or sets the total to 0, with Math already saved.
		for (String[] form : new String[][] {{"", "80", "100"}, {"Art", "", "100"}, {"Art", "80", ""}, {"Art", "80", "0"}}) {
			// Cleared so that the toast read below comes from this attempt.
			ShadowToast.reset();
			add(form[0], 0, form[1], form[2]);
			assertEquals(activity.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
			assertEquals(1, list.getCount());
			assertEquals("GPA: 4.00", gpa());
		}
	}
}
