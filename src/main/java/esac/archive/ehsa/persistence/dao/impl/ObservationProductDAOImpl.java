/*
 * Looks up the ObservationProduct rows linked to one Observation with a Hibernate criteria query
 * on the observation association. It also hands out blank ObservationProduct instances for callers
 * to fill in before saving. getPersistentClass tells the inherited base DAO which entity its
 * generic operations work on.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IObservationProductDAO;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservationProduct;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ObservationProductDAOImpl extends AbstractHibernateDAOImpl
	implements IObservationProductDAO {

    private static Log log = LogFactory.getLog(ObservationProductDAOImpl.class);
	
	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return ObservationProduct.class;
	}
	
	public final ObservationProduct getEmptyObservationProduct() {
		log.debug("Into ObservationProductDAOImpl.getEmptyObservationProduct()");
		return new ObservationProduct();
	}
	
	/**
	 * A null observation is rejected with IllegalArgumentException before any query runs. An
	 * observation with no linked products yields null rather than an empty list, so callers must
	 * check for null.
	 */
	public final List<ObservationProduct> queryObservationProductByObservation(Observation observation) throws Exception {
		
		log.debug("Into ObservationProductDAOImpl.queryObservationProductByObservation("+observation+")");
		
		List <ObservationProduct> obsProdList = null;
		
		if (observation == null) {
			throw new IllegalArgumentException("ObservationProductDAOImpl.queryObservationProductByObservation ("+observation+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ObservationProduct.class);
		criteria.add(Restrictions.eq("observation", observation));

		obsProdList = this.executeCriteriaQuery(criteria);

		if (obsProdList == null || obsProdList.size() == 0) {
			log.debug("No results found for queryObservationProductByObservation, obsID: ("+observation.getObservationId()+")");
			return null;
		} else {
			// Copies the untyped query result into a typed list by casting each element, so a row
			// of another type would fail here with ClassCastException.
			List <ObservationProduct> r = new ArrayList<ObservationProduct> ();
			for (int i = 0; i < obsProdList.size(); i++) {
				r.add((ObservationProduct) obsProdList.get(i));
			}
			return r;
		}
	}

}
