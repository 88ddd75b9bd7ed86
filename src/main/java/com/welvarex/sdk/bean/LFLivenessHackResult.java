/*
 * Plain data holder for the recapture check result produced after liveness detection: a request
 * id, a status string, a score and an image id, set and read through accessors with no validation.
 */
package com.welvarex.sdk.bean;

/**
 * 活体检测后的翻拍识别结果
 */
public class LFLivenessHackResult {

        // 请求ID
        private String requestId;

        // 结果状态
        private String status;

        // 活体结果得分
        private double score;

        // 图像ID
        private String imageId;

        public String getImageId() {
                return imageId;
        }

        public String getRequestId() {
                return requestId;
        }

        /**
         * Stays 0.0 until setScore is called.
         */
        public double getScore() {
                return score;
        }

        public String getStatus() {
                return status;
        }

        public void setImageId(String imageId) {
                this.imageId = imageId;
        }

        public void setRequestId(String requestId) {
                this.requestId = requestId;
        }

        public void setScore(double score) {
                this.score = score;
        }

        public void setStatus(String status) {
                this.status = status;
        }

        /**
         * String fields are wrapped in single quotes while score is not, and unset strings print
         * as null, so a fresh object with score 0.5 prints requestId='null' and score=0.5.
         */
        @Override
        public String toString() {
                return "LFLivenessHackResult{" +
                       "requestId='" + requestId + '\'' +
                       ", status='" + status + '\'' +
                       ", score=" + score +
                       ", imageId='" + imageId + '\'' +
                       '}';
        }
}
