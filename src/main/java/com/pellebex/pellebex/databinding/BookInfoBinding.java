/*
 * Binds the book_info layout, which mixes plain views with repeated included key/value rows. bind
 * finds each direct view by ID. For each included row it finds the row's container and then hands
 * it to BookInfoPairBinding.bind, so the result holds nested bindings such as bookAuthors and
 * fileSize instead of raw views. An absent view at either level stops binding with a
 * NullPointerException that names the first one missed. inflate only creates the tree and leaves
 * the lookups to bind, and getRoot exposes the top RelativeLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class BookInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each BookInfoPairBinding field wraps one included row; its two TextViews are reached as, for
   * instance, bookAuthors.bookInfoValue.
   */
  @NonNull
  public final BookInfoPairBinding bookAuthors;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookInfoAnnotationBody;

  @NonNull
  public final TextView bookInfoAnnotationTitle;

  @NonNull
  public final Button bookInfoButtonOpen;

  @NonNull
  public final LinearLayout bookInfoButtonPanel;

  @NonNull
  public final Button bookInfoButtonReload;

  /**
   * findViewById also checks the view it is called on. So this may be the same object as rootView
   * if the root itself carries the book_info_root ID.
   */
  @NonNull
  public final RelativeLayout bookInfoRoot;

  @NonNull
  public final TextView bookInfoTitle;

  @NonNull
  public final BookInfoPairBinding bookLanguage;

  @NonNull
  public final BookInfoPairBinding bookSeries;

  @NonNull
  public final BookInfoPairBinding bookSeriesIndex;

  @NonNull
  public final BookInfoPairBinding bookTags;

  @NonNull
  public final BookInfoPairBinding bookTitle;

  @NonNull
  public final TextView fileInfoTitle;

  @NonNull
  public final BookInfoPairBinding fileName;

  @NonNull
  public final BookInfoPairBinding fileSize;

  @NonNull
  public final BookInfoPairBinding fileTime;

  @NonNull
  public final BookInfoPairBinding fileType;

  /**
   * Private and takes child bindings that are already bound; only bind calls it.
   */
  private BookInfoBinding(@NonNull RelativeLayout rootView, @NonNull BookInfoPairBinding bookAuthors,
      @NonNull ImageView bookCover, @NonNull TextView bookInfoAnnotationBody,
      @NonNull TextView bookInfoAnnotationTitle, @NonNull Button bookInfoButtonOpen,
      @NonNull LinearLayout bookInfoButtonPanel, @NonNull Button bookInfoButtonReload,
      @NonNull RelativeLayout bookInfoRoot, @NonNull TextView bookInfoTitle,
      @NonNull BookInfoPairBinding bookLanguage, @NonNull BookInfoPairBinding bookSeries,
      @NonNull BookInfoPairBinding bookSeriesIndex, @NonNull BookInfoPairBinding bookTags,
      @NonNull BookInfoPairBinding bookTitle, @NonNull TextView fileInfoTitle,
      @NonNull BookInfoPairBinding fileName, @NonNull BookInfoPairBinding fileSize,
      @NonNull BookInfoPairBinding fileTime, @NonNull BookInfoPairBinding fileType) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookInfoAnnotationBody = bookInfoAnnotationBody;
    this.bookInfoAnnotationTitle = bookInfoAnnotationTitle;
    this.bookInfoButtonOpen = bookInfoButtonOpen;
    this.bookInfoButtonPanel = bookInfoButtonPanel;
    this.bookInfoButtonReload = bookInfoButtonReload;
    this.bookInfoRoot = bookInfoRoot;
    this.bookInfoTitle = bookInfoTitle;
    this.bookLanguage = bookLanguage;
    this.bookSeries = bookSeries;
    this.bookSeriesIndex = bookSeriesIndex;
    this.bookTags = bookTags;
    this.bookTitle = bookTitle;
    this.fileInfoTitle = fileInfoTitle;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.fileType = fileType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to make the root's layout params, because attachToRoot is false.
    // Attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.book_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInfoBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each step records its field name in missingId before looking, so a break jumps to the throw
    // with the name of the first absent view.
    missingId: {
      missingId = "bookAuthors";
      // Included rows are looked up as plain View, because only the nested bind needs their
      // concrete type.
      View bookAuthors = rootView.findViewById(R.id.book_authors);
      if (bookAuthors == null) {
        break missingId;
      }
      // The nested bind needs the row to be a LinearLayout that holds book_info_key and
      // book_info_value. If the row lacks either, the exception comes from the nested call and
      // names bookInfoKey or bookInfoValue, not bookAuthors; the outer missingId is not used in
      // that case.
      BookInfoPairBinding bookAuthors1 = BookInfoPairBinding.bind(bookAuthors);

      missingId = "bookCover";
      ImageView bookCover = rootView.findViewById(R.id.book_cover);
      if (bookCover == null) {
        break missingId;
      }

      missingId = "bookInfoAnnotationBody";
      TextView bookInfoAnnotationBody = rootView.findViewById(R.id.book_info_annotation_body);
      if (bookInfoAnnotationBody == null) {
        break missingId;
      }

      missingId = "bookInfoAnnotationTitle";
      TextView bookInfoAnnotationTitle = rootView.findViewById(R.id.book_info_annotation_title);
      if (bookInfoAnnotationTitle == null) {
        break missingId;
      }

      missingId = "bookInfoButtonOpen";
      Button bookInfoButtonOpen = rootView.findViewById(R.id.book_info_button_open);
      if (bookInfoButtonOpen == null) {
        break missingId;
      }

      missingId = "bookInfoButtonPanel";
      LinearLayout bookInfoButtonPanel = rootView.findViewById(R.id.book_info_button_panel);
      if (bookInfoButtonPanel == null) {
        break missingId;
      }

      missingId = "bookInfoButtonReload";
      Button bookInfoButtonReload = rootView.findViewById(R.id.book_info_button_reload);
      if (bookInfoButtonReload == null) {
        break missingId;
      }

      missingId = "bookInfoRoot";
      RelativeLayout bookInfoRoot = rootView.findViewById(R.id.book_info_root);
      if (bookInfoRoot == null) {
        break missingId;
      }

      missingId = "bookInfoTitle";
      TextView bookInfoTitle = rootView.findViewById(R.id.book_info_title);
      if (bookInfoTitle == null) {
        break missingId;
      }

      missingId = "bookLanguage";
      View bookLanguage = rootView.findViewById(R.id.book_language);
      if (bookLanguage == null) {
        break missingId;
      }
      // Each row is bound right after it is found, so a broken row stops binding before any later
      // lookups run.
      BookInfoPairBinding bookLanguage1 = BookInfoPairBinding.bind(bookLanguage);

      missingId = "bookSeries";
      View bookSeries = rootView.findViewById(R.id.book_series);
      if (bookSeries == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeries1 = BookInfoPairBinding.bind(bookSeries);

      missingId = "bookSeriesIndex";
      View bookSeriesIndex = rootView.findViewById(R.id.book_series_index);
      if (bookSeriesIndex == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeriesIndex1 = BookInfoPairBinding.bind(bookSeriesIndex);

      missingId = "bookTags";
      View bookTags = rootView.findViewById(R.id.book_tags);
      if (bookTags == null) {
        break missingId;
      }
      BookInfoPairBinding bookTags1 = BookInfoPairBinding.bind(bookTags);

      missingId = "bookTitle";
      View bookTitle = rootView.findViewById(R.id.book_title);
      if (bookTitle == null) {
        break missingId;
      }
      BookInfoPairBinding bookTitle1 = BookInfoPairBinding.bind(bookTitle);

      missingId = "fileInfoTitle";
      TextView fileInfoTitle = rootView.findViewById(R.id.file_info_title);
      if (fileInfoTitle == null) {
        break missingId;
      }

      missingId = "fileName";
      View fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }
      BookInfoPairBinding fileName1 = BookInfoPairBinding.bind(fileName);

      missingId = "fileSize";
      View fileSize = rootView.findViewById(R.id.file_size);
      if (fileSize == null) {
        break missingId;
      }
      BookInfoPairBinding fileSize1 = BookInfoPairBinding.bind(fileSize);

      missingId = "fileTime";
      View fileTime = rootView.findViewById(R.id.file_time);
      if (fileTime == null) {
        break missingId;
      }
      BookInfoPairBinding fileTime1 = BookInfoPairBinding.bind(fileTime);

      missingId = "fileType";
      View fileType = rootView.findViewById(R.id.file_type);
      if (fileType == null) {
        break missingId;
      }
      BookInfoPairBinding fileType1 = BookInfoPairBinding.bind(fileType);

      // Reached only after all 19 lookups and the 10 nested binds succeeded; the cast requires the
      // root to be a RelativeLayout.
      return new BookInfoBinding((RelativeLayout) rootView, bookAuthors1, bookCover,
          bookInfoAnnotationBody, bookInfoAnnotationTitle, bookInfoButtonOpen, bookInfoButtonPanel,
          bookInfoButtonReload, bookInfoRoot, bookInfoTitle, bookLanguage1, bookSeries1,
          bookSeriesIndex1, bookTags1, bookTitle1, fileInfoTitle, fileName1, fileSize1, fileTime1,
          fileType1);
    }
    // Example: with book_cover absent, the message is "Missing required view with ID: bookCover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
