/*
 * Looks up StatusValues rows by their status text and creates blank instances, working on the
 * StatusValues entity declared through getPersistentClass.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IStatusValuesDAO;
import esac.archive.ehsa.persistence.model.StatusValues;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatusValuesDAOImpl extends AbstractHibernateDAOImpl implements IStatusValuesDAO {

    private static Log log = LogFactory.getLog(StatusValuesDAOImpl.class);

    /**
     * Builds a template with only the status set and passes it to findByExample. No match returns
     * null. Several matches log a warning and return the first in list order, so duplicates never
     * cause an error here.
     */
    public StatusValues queryStatusValueByValue(String status) {
        log.info("Into StatusValuesDAOImpl.queryByValue("+status+")");
        StatusValues statusValues = new StatusValues();
        statusValues.setStatus(status);
        List statusList = findByExample(statusValues);
        if (statusList == null || statusList.size() == 0) {
            return null;
        } else {
            if (statusList.size() > 1) {
                log.warn("More than 1 result found for queryStatusValueByValue("+status+")");
            }
            statusValues = (StatusValues) statusList.get(0);
            return statusValues;
        }
    }

    public StatusValues getEmptyStatusValues() {
        log.debug("Into StatusValuesDAOImpl.getEmptyStatus");
        return new StatusValues();
    }

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return StatusValues.class;
	}


}
