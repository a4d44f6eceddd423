/*
 * Plain holder for the parameters of a signed form POST upload: access key id, acl, file name,
 * object key, signature, policy and success status. It also holds the URL the form is posted to.
 * Every value is a String, including the status, and nothing here checks or builds them; callers
 * set them with the setters and read them back with the getters.
 */
package com.elrinix.app.podcast.model;

public class EditPdcFormData {
    /**
     * AWSAccessKeyId and Filename keep capitalized names that differ in case from the other
     * fields, so any code that maps by field name sees them spelled exactly this way.
     */
    private String AWSAccessKeyId;
    private String acl;
    private String Filename;
    private String key;
    private String signature;
    private String policy;
    /**
     * Kept as text, so a numeric status such as 201 is carried as "201".
     */
    private String success_action_status;
    /**
     * Stands apart from the form fields above: it holds the address to send them to rather than a
     * value sent inside the form.
     */
    private String upload_url;

    public EditPdcFormData() {
    }

    public String getAWSAccessKeyId() {
        return AWSAccessKeyId;
    }

    public String getAcl() {
        return acl;
    }

    public String getFilename() {
        return Filename;
    }

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getSuccess_action_status() {
        return success_action_status;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public void setAWSAccessKeyId(String AWSAccessKeyId) {
        this.AWSAccessKeyId = AWSAccessKeyId;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSuccess_action_status(String success_action_status) {
        this.success_action_status = success_action_status;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    @Override
    public String toString() {
        return "EditPodcast{" +
            "AWSAccessKeyId='" + AWSAccessKeyId + '\'' +
            ", acl='" + acl + '\'' +
            ", Filename='" + Filename + '\'' +
            ", key='" + key + '\'' +
            ", signature='" + signature + '\'' +
            ", policy='" + policy + '\'' +
            ", success_action_status='" + success_action_status + '\'' +
            ", upload_url='" + upload_url + '\'' +
            '}';
    }
}
