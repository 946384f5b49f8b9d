/*
 * Base for tickets that edits and validates numbered columns through abstract accessors a subclass
 * supplies: column lookup, column counts, and minimum and maximum counts. The add and remove
 * operations change column lists in place. Size checks and validation write user-facing text into
 * a single message field; checkColumns, checkColumnsKasicka and isEmptyColumns reset it first,
 * then append one line per problem. Validation walks columns only up to the last non-empty one, so
 * trailing empty columns are ignored while earlier gaps are flagged, or allowed in the kasicka
 * variant. After a check returns false, callers read the text via getMessage.
 */
package cz.garrimex.loterie.model;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.annotation.JsonIgnore;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.ArrayList;
import java.util.List;

public abstract class Ticket extends Ticket_ {
    public static final String TAG = Ticket.class.getSimpleName();

    /**
     * Returns false only when the list size equals maxSize, e.g. six numbers with a maximum of
     * six, and then stores the max-reached text as the message.
     */
    @JsonIgnore
    protected boolean checkSize(Context context, List<Integer> numberList, int maxSize) {
        boolean result = true;
        if (numberList.size() == maxSize) {
            setMessage(context.getString(R.string.check_max_reached));
            result = false;
        }
        return result;
    }

    /**
     * Looks up the column through the subclass and returns true only if the number was present and
     * removed. A null column is logged and reported to Crashlytics at warning level rather than
     * thrown.
     */
    @JsonIgnore
    public boolean removeNumberFromColumn(int position, int number) {
        boolean isNumberRemoved = false;
        List<Integer> columnList = getColumnAtPosition(position);
        if (columnList != null) {
            if (columnList.contains(number)) {
                // Boxing selects List.remove(Object), so the number itself is removed; remove(int)
                // would drop the element at that index, e.g. number 3 would remove the fourth
                // entry.
                columnList.remove(Integer.valueOf(number));
                isNumberRemoved = true;
            }
        } else {
            String errorMessage = "Ticket has no column for this position? You must initialize all columns first!";
            GarrimexLog.e(TAG, errorMessage);
            Crashlytics.log(Log.WARN, TAG, "Ticket has no column for this position. You must initialize all columns first!");
        }

        return isNumberRemoved;
    }

    /**
     * Same as the position variant, but it works on a list the caller already holds and mutates
     * that list in place.
     */
    public boolean removeNumberFromColumn(List<Integer> columnList, int number) {
        boolean isNumberRemoved = false;
        if (columnList != null) {
            if (columnList.contains(number)) {
                columnList.remove(Integer.valueOf(number));
                isNumberRemoved = true;
            }
        } else {
            String errorMessage = "Ticket has no column for this position? You must initialize all columns first!";
            GarrimexLog.e(TAG, errorMessage);
            Crashlytics.log(Log.WARN, TAG, "Ticket has no column for this position. You must initialize all columns first!");
        }

        return isNumberRemoved;
    }

    /**
     * Appends the number to the column at columnPosition when checkSize allows it, using the
     * subclass maximum for that position and pool; the number is appended without a duplicate
     * test. A full column stores the max-reached message and returns false; a null column is
     * logged and reported to Crashlytics at error level.
     */
    @JsonIgnore
    public boolean addNumberToColumn(Context context, int pool, int columnPosition, int number) {
        boolean isNumberAdded = false;
        List<Integer> columnList = getColumnAtPosition(columnPosition);
        if (columnList != null) {
            boolean isColumnSizeOk = checkSize(context, columnList, getMaxNumberCount(columnPosition, pool));
            if (isColumnSizeOk) {
                columnList.add(number);
                isNumberAdded = true;
            } else {
                String errorMessage = context.getString(R.string.check_max_reached);
                setMessage(errorMessage);
            }
        } else {
            String errorMessage = "Ticket has no column for this position? You must initialize all columns first!";
            GarrimexLog.e(TAG, errorMessage);
            Crashlytics.log(Log.ERROR, TAG, "Ticket has no column for this position. You must initialize all columns first!");
        }

        return isNumberAdded;
    }

    /**
     * List-taking variant of the above; columnPosition and pool still choose the maximum, so they
     * must describe the list passed in.
     */
    @JsonIgnore
    public boolean addNumberToColumn(Context context, List<Integer> columnList, int pool, int columnPosition, int number) {
        boolean isNumberAdded = false;
        if (columnList != null) {
            boolean isColumnSizeOk = checkSize(context, columnList, getMaxNumberCount(columnPosition, pool));
            if (isColumnSizeOk) {
                columnList.add(number);
                isNumberAdded = true;
            } else {
                String errorMessage = context.getString(R.string.check_max_reached);
                setMessage(errorMessage);
            }
        } else {
            String errorMessage = "Ticket has no column for this position? You must initialize all columns first!";
            GarrimexLog.e(TAG, errorMessage);
            Crashlytics.log(Log.ERROR, TAG, "Ticket has no column for this position. You must initialize all columns first!");
        }

        return isNumberAdded;
    }

    /**
     * Checks each column from 0 through the last non-empty one and appends one line per failing
     * column, numbering columns from 1 for the user. Example: columns [1..6], [] and [3,7] with a
     * minimum of 6 give EMPTY for column 2 and LESS for column 3, so two lines are added and false
     * is returned. With no non-empty column, only the empty-columns text is added.
     */
    @JsonIgnore
    public boolean checkColumns(Context context) {
        boolean isValid = true;

        // Reset first so messages from earlier checks or add attempts do not leak into this
        // result.
        setMessage(null);

        ColumnStatus columnStatus;
        int lastNonEmptyColumn = findLastNonEmpty();
        if (lastNonEmptyColumn == -1) {
            isValid = false;
            addMessage(context.getString(R.string.check_empty_columns));
        } else {
            // The bound lastNonEmptyColumn + 1 makes the last non-empty column inclusive; columns
            // after it are never inspected.
            for (int columnIndex = 0; columnIndex < lastNonEmptyColumn + 1; columnIndex++) {
                List<Integer> columnList = getColumnAtPosition(columnIndex);
                columnStatus = checkNumbersCount(columnList, columnIndex);
                switch (columnStatus) {
                    case OK:
                        break;
                    case EMPTY:
                        isValid = false;
                        addMessage(context.getString(R.string.check_empty_column_1) + " " + (columnIndex + 1) + " " + context.getString(R.string.check_empty_column_2));
                        break;
                    case MORE:
                        isValid = false;
                        addMessage(context.getString(R.string.check_more_numbers_1) + " " + (columnIndex + 1) + " " + context.getString(R.string.check_more_numbers_2));
                        break;
                    case LESS:
                        isValid = false;
                        addMessage(context.getString(R.string.check_less_numbers_1) + " " + (columnIndex + 1) + " " + context.getString(R.string.check_less_numbers_2));
                        break;
                }
            }
        }
        return isValid;
    }

    /**
     * Same walk as checkColumns, but an empty column inside the range is accepted, so only LESS
     * and MORE make it fail. At least one non-empty column is still required.
     */
    @JsonIgnore
    public boolean checkColumnsKasicka(Context context) {
        boolean isValid = true;

        setMessage(null);

        ColumnStatus columnStatus;
        int lastNonEmptyColumn = findLastNonEmpty();
        if (lastNonEmptyColumn == -1) {
            isValid = false;
            addMessage(context.getString(R.string.check_empty_columns));
        } else {
            for (int columnIndex = 0; columnIndex < lastNonEmptyColumn + 1; columnIndex++) {
                List<Integer> columnList = getColumnAtPosition(columnIndex);
                columnStatus = checkNumbersCount(columnList, columnIndex);
                switch (columnStatus) {
                    case MORE:
                        isValid = false;
                        addMessage(context.getString(R.string.check_more_numbers_1) + " " + (columnIndex + 1) + " " + context.getString(R.string.check_more_numbers_2));
                        break;
                    case LESS:
                        isValid = false;
                        addMessage(context.getString(R.string.check_less_numbers_1) + " " + (columnIndex + 1) + " " + context.getString(R.string.check_less_numbers_2));
                        break;

                    /* OK - there is nothing to be done here
                    * EMPTY - in kasicka every column is optional
                    * */
                    case OK:
                        // nothing
                    case EMPTY:
                    default:
                        // nothing
                }
            }
        }
        return isValid;
    }

    /**
     * Clears a column instead of shrinking the list: the item is removed and an empty list is
     * inserted at the same position, so later columns keep their indices and the list size stays
     * the same. Positions at or beyond getColumnListSize are logged and return false.
     */
    @JsonIgnore
    public boolean removeColumn(int position) {
        boolean isRemoved;
        if (position < getColumnListSize()) {
            removeColumnListItem(position);

            // To ensure index
            addColumnToColumnList(position, new ArrayList<>());

            isRemoved = true;
        } else {
            isRemoved = false;
            String errorMessage = "Ticket has no column for this position? You have to initialize all columns first!";
            GarrimexLog.e(TAG, errorMessage);
        }
        return isRemoved;
    }

    /**
     * Resets the message, then returns true and adds the empty-columns text only when no column is
     * non-null and non-empty.
     */
    @JsonIgnore
    public boolean isEmptyColumns(Context context) {
        setMessage(null);

        boolean isEmptyColumns = false;
        if (findLastNonEmpty() == -1) {
            addMessage(context.getString(R.string.check_empty_columns));
            isEmptyColumns = true;
        }
        return isEmptyColumns;
    }

    /**
     * Scans all getColumnsCount positions and keeps the highest index whose list is non-null and
     * non-empty, returning -1 when there is none; e.g. sizes 3, 0, 5, 0 give 2.
     */
    @JsonIgnore
    public int findLastNonEmpty() {
        int lastNonEmptyColumn = -1;
        for (int columnIndex = 0; columnIndex < getColumnsCount(); columnIndex++) {
            List<Integer> columnList = getColumnAtPosition(columnIndex);
            if (columnList != null && columnList.size() > 0)
                lastNonEmptyColumn = columnIndex;
        }
        return lastNonEmptyColumn;
    }

    /**
     * Classifies by size in the order EMPTY, LESS, MORE, OK, so an empty list counts as EMPTY even
     * when the minimum is zero. The maximum is always taken for pool 1, so only that pool's limit
     * applies here.
     */
    @JsonIgnore
    private ColumnStatus checkNumbersCount(List<Integer> columnList, int position) {
        ColumnStatus columnStatus;
        if (columnList.size() == 0) {
            columnStatus = ColumnStatus.EMPTY;
        } else if (columnList.size() < getMinNumberCount(position)) {
            columnStatus = ColumnStatus.LESS;
        } else if (columnList.size() > getMaxNumberCount(position, 1)) {
            columnStatus = ColumnStatus.MORE;
        } else {
            columnStatus = ColumnStatus.OK;
        }
        return columnStatus;
    }

    //------------------------------------------------- common getters & setters
    @JsonIgnore
    public String getMessage() {
        return mMessage;
    }

    @JsonIgnore
    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Starts the message when none is set and otherwise appends on a new line, so a check run
     * yields one line per problem.
     */
    @JsonIgnore
    public void addMessage(String message) {
        if (mMessage == null)
            mMessage = message;
        else
            mMessage = mMessage.concat("\n" + message);
    }

    //------------------------------------------------- abstract methods
    public abstract void removeColumnListItem(int position);

    /**
     * removeColumn relies on this inserting at the given position to put an empty list back at the
     * removed index.
     */
    public abstract void addColumnToColumnList(int position, List<Integer> column);

    // JSON ignore
    @JsonIgnore
    public abstract void initializeColumns();

    // JSON ignore
    @JsonIgnore
    public abstract int getColumnsCount();

    // JSON ignore
    @JsonIgnore
    public abstract int getColumnListSize();

    // JSON ignore
    @JsonIgnore
    public abstract List<Integer> getColumnAtPosition(int position);

    // JSON ignore
    @JsonIgnore
    public abstract int getNumbersCount();

    // JSON ignore
    @JsonIgnore
    public abstract int getColumnsInRow();

    // JSON ignore
    @JsonIgnore
    public abstract int getMinNumberCount(int position);

    // JSON ignore
    @JsonIgnore
    public abstract int getMaxNumberCount(int position, int pool);

    // JSON ignore
    @JsonIgnore
    public abstract int getMinNumbersRegular();

    // JSON ignore
    @JsonIgnore
    public abstract int getMaxNumbersRegular();

    // JSON ignore
    @JsonIgnore
    public abstract int getMinNumbersSystem();

    // JSON ignore
    @JsonIgnore
    public abstract int getMaxNumbersSystem();

    // JSON serialization ignore
    @JsonIgnore
    public abstract void removeEmptyColumns();

    /**
     * User-facing validation text built by setMessage and addMessage, where null means no message;
     * it is excluded from JSON like its accessors.
     */
    @JsonIgnore
    private String mMessage;

}
