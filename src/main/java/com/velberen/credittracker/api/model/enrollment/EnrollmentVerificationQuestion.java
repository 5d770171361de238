package com.velberen.credittracker.api.model.enrollment;

import com.velberen.credittracker.api.model.page.OowAnswer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * An individual verification question. This may also optionally include a set of answers for the
 * answer for multiple choice type questions.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "questionId",
    "sequenceNumber",
    "questionText",
    "answerChoices"
})
@Parcel
public class EnrollmentVerificationQuestion {

	// The property names here and in @JsonPropertyOrder must stay in step; with NON_NULL, unset
	// fields are left out of the JSON.
	@JsonProperty("questionId")
	private Long questionId;
	@JsonProperty("sequenceNumber")
	private Integer sequenceNumber;
	@JsonProperty("questionText")
	private String questionText;
	@JsonProperty("answerChoices")
	private List<AnswerChoice> answerChoices;

	/**
	* No args constructor for use in serialization
	* 
	*/
	public EnrollmentVerificationQuestion() {
	}

	/**
	* 
	* @return
	* The answerChoices
	*/
	public List<AnswerChoice> getAnswerChoices() {
		// The stored list itself is returned, so callers share it with this object, and it stays
		// null until answer choices are set.
		return answerChoices;
	}

	/**
	* 
	* @return
	* The questionId
	*/
	@JsonProperty("questionId")
	public Long getQuestionId() {
		return questionId;
	}

	/**
	* 
	* @param questionId
	* The questionId
	*/
	@JsonProperty("questionId")
	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	/**
	* 
	* @return
	* The questionText
	*/
	@JsonProperty("questionText")
	public String getQuestionText() {
		return questionText;
	}

	/**
	* 
	* @param questionText
	* The questionText
	*/
	@JsonProperty("questionText")
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	/**
	* 
	* @return
	* The sequenceNumber
	*/
	@JsonProperty("sequenceNumber")
	public Integer getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	* 
	* @param sequenceNumber
	* The sequenceNumber
	*/
	@JsonProperty("sequenceNumber")
	public void setSequenceNumber(Integer sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	* Transform a list of OowAnswer to AnswerChoice, numbered by their position in the list.
	* 
	* A null or empty list leaves the existing answer choices unchanged.
	*/
	public void setAnswerChoicesFromOowAnswer(List<OowAnswer> answers) {
		if (answers != null) {
			if (!answers.isEmpty()) {
				// Only a non-empty list replaces answerChoices; the new list is built separately
				// and assigned at the end, so a null or empty input keeps the previous choices.
				List<AnswerChoice> choices = new ArrayList<AnswerChoice>();
				for (int i = 0; i < answers.size(); i++) {
					OowAnswer answer = answers.get(i);
					AnswerChoice choice = new AnswerChoice();
					// The OowAnswer id becomes the choice id unchanged, so a null id is carried
					// over as null.
					choice.setAnswerChoiceId(answer.getId());
					String displayText = answer.getDisplayText();
					choice.setAnswerText(displayText);
					// Sequence numbers are zero-based list positions, so three answers get 0, 1
					// and 2 in input order.
					choice.setSequenceNumber(i);
					choices.add(choice);
				}
				answerChoices = choices;
			}
		}
	}
}
