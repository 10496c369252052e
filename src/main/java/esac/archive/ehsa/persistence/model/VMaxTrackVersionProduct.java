/*
 * Entity over a view of products, exposing each product's oid, HCSS URN and track id. In the tests
 * its rows are only read by example and never saved.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mapped on the view hsa.v_max_track_version_product, which holds the products that carry the max
 * track version flag.
 */
@Entity
@Table(name = "v_max_track_version_product", schema = "hsa")
public class VMaxTrackVersionProduct implements Serializable {

	private Integer productOid;
	private String hcssUrn;
	private String hcssTrackId;

	public VMaxTrackVersionProduct() {
	}

	/**
	 * No generator: the oid is the product's own key, so it equals Product.getProductOid() for the
	 * same product, as readsMaxTrackVersionProductsFromView checks.
	 */
	@Id
	@Column(name = "product_oid", unique = true, nullable = false)
	public Integer getProductOid() {
		return this.productOid;
	}

	public void setProductOid(Integer productOid) {
		this.productOid = productOid;
	}

	@Column(name = "hcss_urn", nullable = false, length = 100)
	public String getHcssUrn() {
		return this.hcssUrn;
	}

	public void setHcssUrn(String hcssUrn) {
		this.hcssUrn = hcssUrn;
	}

	/**
	 * A search by this track id alone returns just the flagged product, even when the track has
	 * other versions.
	 */
	@Column(name = "hcss_track_id", nullable = false, length = 100)
	public String getHcssTrackId() {
		return this.hcssTrackId;
	}

	public void setHcssTrackId(String hcssTrackId) {
		this.hcssTrackId = hcssTrackId;
	}

}
