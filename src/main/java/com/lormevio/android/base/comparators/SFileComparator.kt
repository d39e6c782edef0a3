package com.lormevio.android.base.comparators

import java.io.File
import java.util.Comparator

class SFileComparator {
  /**
   * 파일의 이름을 비교하여 오름차순 정렬을 위한 클래스입니다.
   */
  class NameAsc : Comparator<File> {
    /**
     * Uses String.compareTo, so case matters and uppercase names sort before lowercase.
     */
    override fun compare(file1: File, file2: File): Int {
      return if (file1.name.compareTo(file2.name) > 0) 1 else -1
    }
  }

  /**
   * 파일의 이름을 비교하여 내림차순 정렬을 위한 클래스입니다.
   */
  class NameDesc : Comparator<File> {
    override fun compare(file1: File, file2: File): Int {
      return if (file1.name.compareTo(file2.name) < 0) 1 else -1
    }
  }

  /**
   * 파일의 수정날짜를 비교하여 오름차순 정렬을 위한 클래스입니다.
   */
  class LastModifiedAsc : Comparator<File> {
    /**
     * lastModified() is in milliseconds, or 0 for a missing file, so missing files sort first.
     */
    override fun compare(file1: File, file2: File): Int {
      return file1.lastModified().compareTo(file2.lastModified())
    }
  }

  /**
   * 파일의 수정날짜를 비교하여 내림차순 정렬을 위한 클래스입니다.
   */
  class LastModifiedDesc : Comparator<File> {
    override fun compare(file1: File, file2: File): Int {
      return file2.lastModified().compareTo(file1.lastModified())
    }
  }
}
