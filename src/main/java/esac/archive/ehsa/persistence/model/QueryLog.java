/*
 * Maps a row of controls.query_log, recording one query event: the requesting User, an optional
 * StatsGroup, the time, and free-text details of origin and parameters. Unlike the hsa entities
 * there is no unique constraint, so the same user may log identical entries repeatedly, and each
 * row gets its own key from a sequence in the controls schema.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "query_log", schema = "controls")
public class QueryLog implements Serializable {

	private Integer queryLogOid;
	private User user;
	private StatsGroup statsGroup;
	/**
	 * Date is mutable and is kept by reference in the constructors and the setter, so a caller
	 * changing its Date afterwards changes this entry too.
	 */
	private Date timestmp;
	private String internetSite;
	private String params;
	private String dnsName;

	public QueryLog() {
	}

	/**
	 * Minimal constructor covering the two NOT NULL values: the user reference and the timestamp.
	 */
	public QueryLog(User user, Date timestmp) {
		this.user = user;
		this.timestmp = timestmp;
	}

	public QueryLog(User user, StatsGroup statsGroup, Date timestmp, String internetSite, String params,
			String dnsName) {
		this.user = user;
		this.statsGroup = statsGroup;
		this.timestmp = timestmp;
		this.internetSite = internetSite;
		this.params = params;
		this.dnsName = dnsName;
	}

	@SequenceGenerator(name="generator",sequenceName="controls.query_log_query_log_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "query_log_oid", unique = true, nullable = false)
	public Integer getQueryLogOid() {
		return this.queryLogOid;
	}

	public void setQueryLogOid(Integer queryLogOid) {
		this.queryLogOid = queryLogOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * The stats_group_oid join column is nullable, so an entry may have no group.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid")
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day when mapping the java.util.Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "timestmp", nullable = false, length = 8)
	public Date getTimestmp() {
		return this.timestmp;
	}

	public void setTimestmp(Date timestmp) {
		this.timestmp = timestmp;
	}

	@Column(name = "internet_site", length = 100)
	public String getInternetSite() {
		return this.internetSite;
	}

	public void setInternetSite(String internetSite) {
		this.internetSite = internetSite;
	}

	/**
	 * No length is given, so generated DDL uses the JPA default of 255 characters.
	 */
	@Column(name = "params")
	public String getParams() {
		return this.params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	@Column(name = "dns_name", length = 100)
	public String getDnsName() {
		return this.dnsName;
	}

	public void setDnsName(String dnsName) {
		this.dnsName = dnsName;
	}

}
