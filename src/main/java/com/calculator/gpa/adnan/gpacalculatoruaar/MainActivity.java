/*
 * Keeps the courses shown on screen, lets the user add, edit or remove one through a dialog form,
 * and shows their credit-weighted GPA. Each save turns marks into a whole-number percentage, then
 * into a grade point under the grading named in the launch extra, then into quality points stored
 * on the course. The list adapter shares the courses list and calls back edit and delete with row
 * indexes. Every change ends with notifyDataSetChanged and updateGpa, so the rows and the total
 * stay in step.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calculator.gpa.adnan.gpacalculatoruaar.Adapter.MarksListAdapter;
import com.calculator.gpa.adnan.gpacalculatoruaar.Model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/** The calculator: courses added, edited and removed, and their GPA by the grading in the extra "type". */
public class MainActivity extends AppCompatActivity implements MarksListAdapter.CourseUtil {
	// "general" grading: the lowest percentage of each grade, and its grade point.
	private static final int[] GENERAL_MIN_PERCENTAGE = {85, 80, 75, 70, 65, 61, 58, 55, 50};
	/**
	 * Parallel to GENERAL_MIN_PERCENTAGE and read by the same index; both must stay in descending
	 * order, because gradePoint takes the first threshold met.
	 */
	private static final double[] GENERAL_GRADE_POINT = {4.0, 3.7, 3.3, 3.0, 2.7, 2.3, 2.0, 1.7, 1.0};

	/**
	 * The adapter is given this same list, so changes made here show only after
	 * notifyDataSetChanged.
	 */
	private final List<CourseModel> courses = new ArrayList<>();
	private MarksListAdapter adapter;
	private TextView tvGpa;
	/**
	 * Read once in onCreate; any value other than "uaar", null included, grades by the general
	 * table.
	 */
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The title comes from a static field that the launching screen is expected to have set.
		setTitle(Dashboard.universityName);
		type = getIntent().getStringExtra("type");

		tvGpa = findViewById(R.id.tvGpa);
		adapter = new MarksListAdapter(this, R.layout.cource_list_item, courses, MarksListAdapter.Type.AVAILABLE);
		adapter.setCourseUtil(this);
		((ListView) findViewById(R.id.listCourses)).setAdapter(adapter);
		findViewById(R.id.btnAddCourse).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showCourseForm(-1);
			}
		});
		updateGpa();
	}

	@Override
	public void edit(int index) {
		showCourseForm(index);
	}

	@Override
	public void delete(int index) {
		// Later courses shift down one place, which is why the adapter is refreshed at once.
		courses.remove(index);
		adapter.notifyDataSetChanged();
		updateGpa();
	}

	/** Opens the course form, empty for a new course (index -1) or filled with the course at index. */
	private void showCourseForm(final int index) {
		final View form = getLayoutInflater().inflate(R.layout.dialog_course, null);
		final EditText etName = form.findViewById(R.id.etCourseName);
		final Spinner spCredit = form.findViewById(R.id.spCreditHours);
		final EditText etMarks = form.findViewById(R.id.etMarks);
		final EditText etTotalMarks = form.findViewById(R.id.etTotalMarks);
		if (index >= 0) {
			CourseModel course = courses.get(index);
			etName.setText(course.getName());
			spCredit.setSelection(course.getCreditSpinnerIndex());
			etMarks.setText(String.valueOf(course.getMarks()));
			etTotalMarks.setText(String.valueOf(course.getTotalMarks()));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(form);
		builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = etName.getText().toString().trim();
				String marks = etMarks.getText().toString();
				String totalMarks = etTotalMarks.getText().toString();
				// A total of 0 is refused here because the percentage below divides by it.
				if (name.isEmpty() || marks.isEmpty() || totalMarks.isEmpty() || Integer.parseInt(totalMarks) == 0) {
					Toast.makeText(MainActivity.this, R.string.fill_all, Toast.LENGTH_SHORT).show();
					return;
				}
				// An edited course is changed in place, so it keeps its list position and is not
				// added again.
				CourseModel course = index >= 0 ? courses.get(index) : new CourseModel();
				course.setName(name);
				course.setCredit(Integer.parseInt(spCredit.getSelectedItem().toString()));
				// The spinner position is stored so that showCourseForm can reselect it when the
				// course is edited.
				course.setCreditSpinnerIndex(spCredit.getSelectedItemPosition());
				course.setMarks(Integer.parseInt(marks));
				course.setTotalMarks(Integer.parseInt(totalMarks));
				// Integer division truncates: 2 marks of 3 give 200 / 3 = 66, not 66.7.
				course.setPercentage(course.getMarks() * 100 / course.getTotalMarks());
				// The grade point is weighted by credit hours here, so 3.0 at 3 credit hours gives
				// 9.0 quality points.
				course.setQualityPoints(gradePoint(type, course.getPercentage()) * course.getCredit());
				if (index < 0)
					courses.add(course);
				adapter.notifyDataSetChanged();
				updateGpa();
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.create().show();
	}

	/** The grade point of a percentage, by the "uaar" or the "general" grading. */
	static double gradePoint(String type, int percentage) {
		// For uaar, below 40 gives 0; from 40 to 49 the point rises by 0.1 a percent from 1.0;
		// from 50 it rises by 1 every 15 percent, capped at 4, so 65 gives 3.0 and 80 or more
		// gives 4.0.
		if ("uaar".equals(type)) {
			if (percentage < 40)
				return 0;
			if (percentage < 50)
				return 1 + (percentage - 40) / 10.0;
			return Math.min(4, 2 + (percentage - 50) / 15.0);
		}
		// Any other type scans from the highest threshold: 72 fails 85, 80 and 75, meets 70 and
		// gives 3.0; anything below 50 falls through to 0.
		for (int i = 0; i < GENERAL_MIN_PERCENTAGE.length; i++) {
			if (percentage >= GENERAL_MIN_PERCENTAGE[i])
				return GENERAL_GRADE_POINT[i];
		}
		return 0;
	}

	/**
	 * Shows the credit-weighted mean: with 12 quality points over 3 credit hours and 0 over 1, it
	 * is 12 / 4 = 3.00.
	 */
	private void updateGpa() {
		double qualityPoints = 0;
		int creditHours = 0;
		for (CourseModel course : courses) {
			qualityPoints += course.getQualityPoints();
			creditHours += course.getCredit();
		}
		// With no credit hours it shows 0 rather than dividing by zero.
		tvGpa.setText(String.format("GPA: %.2f", creditHours == 0 ? 0 : qualityPoints / creditHours));
	}
}
