/*
 * Maps a row of hsa.proposal_observation that links one Proposal to one Observation, with each
 * link identified by its own sequence-generated key. This is the owning side of both relations:
 * the foreign keys proposal_oid and observation_oid live here, and the unique constraint allows
 * each pair only once.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "proposal_observation", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = {
		"proposal_oid", "observation_oid" }))
public class ProposalObservation implements Serializable {

	private Integer proposalObservationOid;
	// Both references are required by their join columns, so a link can only be inserted once both
	// are set, as the two-argument constructor does.
	private Proposal proposal;
	private Observation observation;

	public ProposalObservation() {
	}

	public ProposalObservation(Proposal proposal, Observation observation) {
		this.proposal = proposal;
		this.observation = observation;
	}

	@SequenceGenerator(name="generator",sequenceName="hsa.proposal_observation_proposal_observation_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "proposal_observation_oid", unique = true, nullable = false)
	public Integer getProposalObservationOid() {
		return this.proposalObservationOid;
	}

	public void setProposalObservationOid(Integer proposalObservationOid) {
		this.proposalObservationOid = proposalObservationOid;
	}

	// LAZY may return an uninitialised proxy that is loaded when first used inside a persistence
	// context.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "proposal_oid", nullable = false)
	public Proposal getProposal() {
		return this.proposal;
	}

	public void setProposal(Proposal proposal) {
		this.proposal = proposal;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid", nullable = false)
	public Observation getObservation() {
		return this.observation;
	}

	public void setObservation(Observation observation) {
		this.observation = observation;
	}

}
