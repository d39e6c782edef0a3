/*
 * Holds three text values, completedProblemRate, reviewAcceptTime and completionRate, each behind
 * a plain getter and setter that store and return it unchanged.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

    public class ReviewCondition {
        /**
         * completedProblemRate : 72.73%
         * reviewAcceptTime : 2018-06-27
         * completionRate : 66.67%
         */

        private String completedProblemRate;
        /**
         * Kept as a String, not a date type, so any date comparison needs parsing by the caller;
         * nothing here checks the format.
         */
        private String reviewAcceptTime;
        /**
         * Both rates are text and may carry a percent sign, as the sample above shows.
         */
        private String completionRate;

        public String getCompletedProblemRate() {
            return completedProblemRate;
        }

        public void setCompletedProblemRate(String completedProblemRate) {
            this.completedProblemRate = completedProblemRate;
        }

        public String getReviewAcceptTime() {
            return reviewAcceptTime;
        }

        public void setReviewAcceptTime(String reviewAcceptTime) {
            this.reviewAcceptTime = reviewAcceptTime;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }
    }
