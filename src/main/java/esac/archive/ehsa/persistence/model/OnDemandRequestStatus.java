/*
 * Maps the controls.on_demand_request_status table. Each row ties a request id and a username to
 * one StatusValues row, and its key comes from a sequence on save.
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

@Entity
@Table(name = "on_demand_request_status", schema = "controls")
public class OnDemandRequestStatus implements Serializable {

	private Integer onDemandRequestStatusOid;
	private String reqId;
	private String username;
	private StatusValues status;

	public OnDemandRequestStatus() {
	}

	@SequenceGenerator(name="generator",sequenceName="controls.on_demand_request_status_on_demand_request_status_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "on_demand_request_status_oid", unique = true, nullable = false)
	public Integer getOnDemandRequestStatusOid() {
		return this.onDemandRequestStatusOid;
	}

	public void setOnDemandRequestStatusOid(Integer onDemandRequestStatusOid) {
		this.onDemandRequestStatusOid = onDemandRequestStatusOid;
	}

	/**
	 * Neither reqId nor username is declared unique, so one request id can appear in several rows.
	 */
	@Column(name = "req_id", nullable = false, length = 100)
	public String getReqId() {
		return this.reqId;
	}

	public void setReqId(String reqId) {
		this.reqId = reqId;
	}

	@Column(name = "username", nullable = false, length = 100)
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Lazy: Hibernate may return a proxy here whose status text loads on first access, which needs
	 * the loading session still open. The join column is not marked non-null, so a row may have no
	 * status.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_values_oid")
	public StatusValues getStatus() {
		return this.status;
	}

	public void setStatus(StatusValues status) {
		this.status = status;
	}

}
