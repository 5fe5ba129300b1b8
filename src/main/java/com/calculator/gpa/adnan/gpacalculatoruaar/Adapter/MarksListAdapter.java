/*
 * Binds a list of CourseModel entries to list-view rows, each showing the course name, credit
 * hours, a marks line and a circular percentage gauge tinted by a 40 percent threshold, plus
 * remove and edit controls. getView inflates a row layout only when no recycled row is supplied,
 * caches its child views in a BulkHolder kept as the view's tag, and then fills them from the
 * entry at the given position. Taps on remove and edit are passed by position to the CourseUtil
 * given through setCourseUtil, which has to be set before any row is tapped. The list handed to
 * the constructor is kept as orignalItems and read directly by getView, getItem and getItemId.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calculator.gpa.adnan.gpacalculatoruaar.Model.CourseModel;
import com.calculator.gpa.adnan.gpacalculatoruaar.R;
import com.github.lzyzsd.circleprogress.CircleProgress;

import java.util.List;

public class MarksListAdapter extends ArrayAdapter<CourseModel> {

	/**
	 * Callback that receives the list position of the row whose edit or delete control was tapped;
	 * the implementer decides how to change the list.
	 */
	public interface CourseUtil {
		public void edit(int index);

		public void delete(int index);

	}

	public enum Type {
		CLEANUP, BULK_DOWNLOAD, AVAILABLE, MEMOS, BOOKMARK
	}

	Context context;
	private LayoutInflater inflater = null;

	/**
	 * The same list handed to the superclass; every row and item lookup reads from it by position.
	 */
	private List<CourseModel> orignalItems;

	private Filter filter;
	private Type type;
	private CourseUtil courseUtil;

	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated, not on
	 * every rebind. A getter returns null if the layout has no view with that id, which is why
	 * getView checks each one before use.
	 */
	public class BulkHolder {

		private TextView nameView;

		private TextView marksView;

		private TextView credithoursView;

		private CircleProgress circle_percentageprogress;

		private TextView tvRemove;

		private TextView tvEdit;

		public BulkHolder(TextView nameView, TextView credithoursView, TextView marksView, CircleProgress circle_percentageprogress, TextView tvRemove, TextView tvEdit) {
			this.nameView = nameView;
			this.credithoursView = credithoursView;
			this.marksView = marksView;
			this.circle_percentageprogress = circle_percentageprogress;
			this.tvRemove = tvRemove;
			this.tvEdit = tvEdit;
		}

		public TextView getNameView() {
			return nameView;
		}

		public TextView getCredithoursView() {
			return credithoursView;
		}

		public TextView getMarksView() {
			return marksView;
		}

		public CircleProgress getCircle_percentageprogress() {
			return circle_percentageprogress;
		}

		public TextView getTvRemove() {
			return tvRemove;
		}

		public TextView getTvEdit() {
			return tvEdit;
		}
	}

	public MarksListAdapter(Context context, int resource, List<CourseModel> objects, Type type) {
		super(context, resource, objects);
		this.orignalItems = objects;
		this.type = type;
		this.context = context;
	}


	public void setCourseUtil(CourseUtil courseUtil) {
		this.courseUtil = courseUtil;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The inflater is only needed when a new row has to be built; a recycled row reuses its
		// cached holder.
		if (convertView == null)
			this.inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		BulkHolder holder = null;
		// A recycled row whose tag holds a BulkHolder is reused as is; otherwise a new row is
		// inflated and its holder attached as the tag for later reuse.
		if (convertView != null && convertView.getTag() instanceof BulkHolder)
			holder = (BulkHolder) convertView.getTag();
		else {

			convertView = inflater.inflate(R.layout.cource_list_item, null);

			TextView nameView = convertView.findViewById(R.id.textview_coursetitle);
			TextView marksView = convertView.findViewById(R.id.textview_coursemarks);
			TextView credithoursView = convertView.findViewById(R.id.textview_credithours);
			TextView tvRemove = convertView.findViewById(R.id.textview_remove);
			TextView tvEdit = convertView.findViewById(R.id.textview_edit);
			CircleProgress circle_percentageprogress = convertView.findViewById(R.id.circle_percentageprogress);

			holder = new BulkHolder(nameView, credithoursView, marksView, circle_percentageprogress, tvRemove, tvEdit);
			convertView.setTag(holder);
		}

		if (holder == null)
			return convertView;

		if (holder.getNameView() != null) {
			holder.getNameView().setText(orignalItems.get(position).getName());
		}

		if (holder.getCredithoursView() != null) {
			holder.getCredithoursView().setText("CREDIT HOURS: " + orignalItems.get(position).getCredit());
		}

		if (holder.getMarksView() != null) {
			// A total of zero or less means no marks were entered, so the marks line is cleared;
			// with marks 45 and total 100 it reads "Marks :45/100".
			if (orignalItems.get(position).getTotalMarks() > 0) {
				holder.getMarksView().setText("Marks :" + orignalItems.get(position).getMarks() + "/" + orignalItems.get(position).getTotalMarks());


				if (holder.getCircle_percentageprogress() != null) {
					// Below 40 percent counts as low: 39 gives magenta text, 40 gives the primary
					// color.
					if (orignalItems.get(position).getPercentage() < 40) {
						holder.getMarksView().setTextColor(context.getResources().getColor(R.color.megenta));
					} else {
						holder.getMarksView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
					}
				}
			} else {
				holder.getMarksView().setText("");
			}
		}


		if (holder.getCircle_percentageprogress() != null) {

			// The stored percentage drives the gauge directly; it is not recomputed from marks
			// here.
			int percentage = orignalItems.get(position).getPercentage();

			holder.getCircle_percentageprogress().setProgress(percentage);

			// Same threshold as the marks text: under 40 paints the gauge magenta on light red,
			// otherwise primary on light blue.
			if (percentage < 40) {
				holder.getCircle_percentageprogress().setFinishedColor(context.getResources().getColor(R.color.megenta));
				holder.getCircle_percentageprogress().setUnfinishedColor(context.getResources().getColor(R.color.light_red));
			} else {
				holder.getCircle_percentageprogress().setFinishedColor(context.getResources().getColor(R.color.colorPrimary));
				holder.getCircle_percentageprogress().setUnfinishedColor(context.getResources().getColor(R.color.light_blue));
			}

		}

		if (holder.getTvRemove() != null) {
			// Listeners are replaced on every bind, so a recycled row reports its current position
			// rather than the one it was first built for.
			holder.getTvRemove().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					courseUtil.delete(position);
				}
			});
		}

		if (holder.getTvEdit() != null) {
			holder.getTvEdit().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					courseUtil.edit(position);
				}
			});
		}

		return convertView;
	}

	@Override
	public CourseModel getItem(int position) {
		return orignalItems.get(position);
	}


	/**
	 * Returns the live list itself, so a caller that edits it changes what the adapter shows.
	 */
	public List<CourseModel> getCourseModelArray() {
		return orignalItems;
	}

	/**
	 * The row id is the entry's hashCode; CourseModel does not override it, so it is the object's
	 * identity hash, and two entries with equal fields still get different ids.
	 */
	@Override
	public long getItemId(int position) {
		return orignalItems.get(position).hashCode();
	}


}
