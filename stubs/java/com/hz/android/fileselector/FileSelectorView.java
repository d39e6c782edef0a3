// Stand-in for FileSelectorView (com.hz.android.fileselector, not served): lists a directory's folders and files (".." first to go up); tapping a folder opens it (onFilePathChanged), tapping a file reports it (onSelected).
package com.hz.android.fileselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileSelectorView extends ListView {

    public interface FileIconCreator {
        Drawable getIcon(File file);
    }

    public interface OnFileSelectedListener {
        void onSelected(File file);

        void onFilePathChanged(File file);
    }

    /** Folders first, then by name, ignoring case. */
    public static class FileAscSortComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    private File currentDirectory;
    private final List<File> files = new ArrayList<>();
    private FileIconCreator iconCreator;
    private OnFileSelectedListener listener;
    private Comparator<File> comparator = new FileAscSortComparator();
    private float textSizeSp = 14;
    private int textColor = 0xFF333333;
    private int iconSize;

    public FileSelectorView(Context context) {
        this(context, null);
    }

    public FileSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconCreator = new DefaultFileIconCreator(context);
        iconSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                setCurrentDirectory(file);
                if (listener != null) {
                    listener.onFilePathChanged(file);
                }
            } else if (listener != null) {
                listener.onSelected(file);
            }
        });
    }

    public void setCurrentDirectory(File directory) {
        currentDirectory = directory;
        reload();
    }

    public void setFileIconCreator(FileIconCreator creator) {
        iconCreator = creator;
        adapter.notifyDataSetChanged();
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.listener = listener;
    }

    public void setFileSortComparator(Comparator<File> comparator) {
        this.comparator = comparator;
        reload();
    }

    public void setTextSize(float sp) {
        textSizeSp = sp;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Icon width and height, in pixels. */
    public void setIconSize(int px) {
        iconSize = px;
        adapter.notifyDataSetChanged();
    }

    private void reload() {
        files.clear();
        if (currentDirectory != null) {
            File[] list = currentDirectory.listFiles();
            if (list != null) {
                files.addAll(Arrays.asList(list));
                if (comparator != null) {
                    Collections.sort(files, comparator);
                }
            }
            File parent = currentDirectory.getParentFile();
            if (parent != null && parent.canRead()) {
                files.add(0, parent);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.addView(new ImageView(getContext()));
                TextView name = new TextView(getContext());
                name.setPadding(pad, 0, 0, 0);
                name.setSingleLine();
                row.addView(name);
            }
            File file = files.get(position);
            ImageView icon = (ImageView) row.getChildAt(0);
            icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
            icon.setImageDrawable(iconCreator != null ? iconCreator.getIcon(file) : null);
            TextView name = (TextView) row.getChildAt(1);
            boolean up = position == 0 && currentDirectory != null && file.equals(currentDirectory.getParentFile());
            name.setText(up ? ".." : file.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            name.setTextColor(textColor);
            return row;
        }
    };
}
