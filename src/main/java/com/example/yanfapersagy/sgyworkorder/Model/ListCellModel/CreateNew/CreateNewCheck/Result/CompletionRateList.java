/*
 * Holds one rate entry: a name, two rates kept as text and two int counts, each exposed through a
 * plain getter and setter.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

    public class CompletionRateList {
        /**
         * completionRate : --
         * totalProblemNum : 11
         * completedProblemRate : 72.73%
         * completedProblemNum : 8
         */

        private String name;
        /**
         * The rates are strings, so a value such as "--" can sit alongside percentages; callers
         * must handle both forms before doing any math.
         */
        private String completionRate;
        /**
         * The counts are primitive ints that read 0 when unset; nothing here keeps
         * completedProblemNum at or below totalProblemNum or recomputes completedProblemRate from
         * them.
         */
        private int totalProblemNum;
        private String completedProblemRate;
        private int completedProblemNum;

        public int getTotalProblemNum() {
            return totalProblemNum;
        }

        public void setTotalProblemNum(int totalProblemNum) {
            this.totalProblemNum = totalProblemNum;
        }

        public String getCompletedProblemRate() {
            return completedProblemRate;
        }

        public void setCompletedProblemRate(String completedProblemRate) {
            this.completedProblemRate = completedProblemRate;
        }

        public int getCompletedProblemNum() {
            return completedProblemNum;
        }

        public void setCompletedProblemNum(int completedProblemNum) {
            this.completedProblemNum = completedProblemNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }
    }
