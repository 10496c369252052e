/*
 * Maps a row of hsa.proposal_pi_user that ties a username to a Proposal, with a sequence-generated
 * key. The proposal_oid join column makes this the owning side of Proposal's proposalPiUsers set,
 * and the unique constraint lets each username appear once per proposal.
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
@Table(name = "proposal_pi_user", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = {
		"proposal_oid", "username" }))
public class ProposalPiUser implements Serializable {

	private Integer proposalPiUserOid;
	private Proposal proposal;
	// Plain username text rather than a relation to another entity; the column is NOT NULL and 8
	// characters long, and nothing here checks that length.
	private String username;

	public ProposalPiUser() {
	}

	public ProposalPiUser(Proposal proposal, String username) {
		this.proposal = proposal;
		this.username = username;
	}

	@SequenceGenerator(name="generator",sequenceName="hsa.proposal_pi_user_proposal_pi_user_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "proposal_pi_user_oid", unique = true, nullable = false)
	public Integer getProposalPiUserOid() {
		return this.proposalPiUserOid;
	}

	public void setProposalPiUserOid(Integer proposalPiUserOid) {
		this.proposalPiUserOid = proposalPiUserOid;
	}

	// Setting this, not adding to Proposal's set, is what writes the link's foreign key.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "proposal_oid", nullable = false)
	public Proposal getProposal() {
		return this.proposal;
	}

	public void setProposal(Proposal proposal) {
		this.proposal = proposal;
	}

	@Column(name = "username", nullable = false, length = 8)
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
