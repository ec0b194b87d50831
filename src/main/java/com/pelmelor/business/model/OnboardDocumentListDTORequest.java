/*
 * Carries a list of document uploads, each entry pairing metadata strings with a local file
 * reference. Both the wrapper and the entry type implement Serializable, so the whole list can go
 * through Java serialization.
 */
package com.pelmelor.business.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class OnboardDocumentListDTORequest implements Serializable {

    /**
     * Null until set. The setter stores the given list itself rather than a copy, so later changes
     * to that list show through this object.
     */
    List<OnboardDocumentDetails> onboardDocumentsList;

    public List<OnboardDocumentDetails> getOnboardDocumentsList() {
        return onboardDocumentsList;
    }

    public void setOnboardDocumentsList(List<OnboardDocumentDetails> onboardDocumentsList) {
        this.onboardDocumentsList = onboardDocumentsList;
    }

    public static class OnboardDocumentDetails implements Serializable {
        /**
         * Entry fields are private and reachable only through the accessors, unlike the
         * package-private field of the wrapper.
         */
        private String mobileRequestID;
        /**
         * Every new entry starts with action "ReKyc", so a caller needs setAction only for a
         * different action.
         */
        private String action = "ReKyc";
        private String panType;
        private String docType;
        private String docName;
        private String sectionType;
        /**
         * multipartFile and multipartFilePath are set separately and nothing keeps them in step,
         * so a caller that changes one must update the other itself.
         */
        private File multipartFile;
        private String multipartFilePath;

        public String getMobileRequestID() {
            return mobileRequestID;
        }

        public void setMobileRequestID(String mobileRequestID) {
            this.mobileRequestID = mobileRequestID;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getPanType() {
            return panType;
        }

        public void setPanType(String panType) {
            this.panType = panType;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getDocName() {
            return docName;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

        public File getMultipartFile() {
            return multipartFile;
        }

        public void setMultipartFile(File multipartFile) {
            this.multipartFile = multipartFile;
        }

        public String getMultipartFilePath() {
            return multipartFilePath;
        }

        public void setMultipartFilePath(String multipartFilePath) {
            this.multipartFilePath = multipartFilePath;
        }
    }
}
