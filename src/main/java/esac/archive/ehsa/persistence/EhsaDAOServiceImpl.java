/*
 * Hands out the archive's data access objects by name. Each getter asks the inherited appContext
 * for one fixed bean name and casts the result to the DAO interface that IEhsaDAOService promises.
 * appContext is never assigned in this class, so its setup rests on the superclass constructor,
 * which receives the configuration path. After construction the getters share nothing but that
 * context and can be called in any order. Which concrete class answers each interface is decided
 * by the bean definitions, not by this class.
 */
package esac.archive.ehsa.persistence;

import esac.archive.absi.persistence.AbstractDAOService;
import esac.archive.ehsa.persistence.dao.IAccessLogDAO;
import esac.archive.ehsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.ehsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.ehsa.persistence.dao.IImportFilesDAO;
import esac.archive.ehsa.persistence.dao.IImportLogDAO;
import esac.archive.ehsa.persistence.dao.IIngestQueueDAO;
import esac.archive.ehsa.persistence.dao.IInstrumentDAO;
import esac.archive.ehsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO;
import esac.archive.ehsa.persistence.dao.IObservationDAO;
import esac.archive.ehsa.persistence.dao.IObservationProductDAO;
import esac.archive.ehsa.persistence.dao.IObservingModeDAO;
import esac.archive.ehsa.persistence.dao.IOnDemandRequestStatusDAO;
import esac.archive.ehsa.persistence.dao.IOriginDAO;
import esac.archive.ehsa.persistence.dao.IProductDAO;
import esac.archive.ehsa.persistence.dao.IProductMetadataDAO;
import esac.archive.ehsa.persistence.dao.IProposalDAO;
import esac.archive.ehsa.persistence.dao.IProposalObservationDAO;
import esac.archive.ehsa.persistence.dao.IProposalPiUserDAO;
import esac.archive.ehsa.persistence.dao.IQualityFlagDAO;
import esac.archive.ehsa.persistence.dao.IQueryLogDAO;
import esac.archive.ehsa.persistence.dao.IStatsGroupDAO;
import esac.archive.ehsa.persistence.dao.IStatusValuesDAO;
import esac.archive.ehsa.persistence.dao.IUserDAO;
import esac.archive.ehsa.persistence.dao.IVActiveObservationDAO;
import esac.archive.ehsa.persistence.dao.IVMaxTrackVersionProductDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Aggregation point for all data access services.
 *
 * Each DAO is looked up as a bean in the Spring application context.
 *
 */
public final class EhsaDAOServiceImpl extends AbstractDAOService implements IEhsaDAOService {

    /**
     * Handed to the superclass constructor. Every bean name string used below must be defined in
     * the configuration at this path. Construction never touches those names, so a missing or
     * misspelled one only shows up when its getter is called.
     */
    private static final String SPRING_DAO_CONFIG_XML_FILE =
        "esac/archive/ehsa/persistence/spring-dao-config.xml";


    private static Log log = LogFactory.getLog(EhsaDAOServiceImpl.class);


    /**
     * Takes no parameters, so the configuration location is fixed. The class is final, so pointing
     * it at other bean definitions means changing the constant.
     */
    public EhsaDAOServiceImpl(){
        super(SPRING_DAO_CONFIG_XML_FILE);
    }

    /**
     * Shows the pattern the getters share: the bean name is the getter name without get, with its
     * first letter lowered (getObservationDAO gives observationDAO). The cast is not checked when
     * compiling, so a bean of another type fails with ClassCastException here, not later where the
     * DAO is used.
     */
    @Override
    public IObservationDAO getObservationDAO() {
        return (IObservationDAO) appContext.getBean("observationDAO");
    }

    @Override
    public IObservationProductDAO getObservationProductDAO() {
        return (IObservationProductDAO) appContext.getBean("observationProductDAO");
    }

    /**
     * The getter's capital V becomes a lowercase v in the bean name, vActiveObservationDAO, which
     * still follows the naming rule.
     */
    @Override
    public IVActiveObservationDAO getVActiveObservationDAO() {
        return (IVActiveObservationDAO) appContext.getBean("vActiveObservationDAO");
    }

    @Override
    public IInstrumentDAO getInstrumentDAO() {
        return (IInstrumentDAO) appContext.getBean("instrumentDAO");
    }

    @Override
    public IObservingModeDAO getObservingModeDAO() {
        return (IObservingModeDAO) appContext.getBean("observingModeDAO");
    }

    @Override
    public IProductDAO getProductDAO() {
        return (IProductDAO) appContext.getBean("productDAO");
    }

    /**
     * The naming rule would give vMaxTrackVersionProductDAO, but the string looked up is
     * maxTrackVersionProductDAO. The bean definition must match this string, not the getter name.
     */
    @Override
    public IVMaxTrackVersionProductDAO getVMaxTrackVersionProductDAO() {
        return (IVMaxTrackVersionProductDAO) appContext.getBean("maxTrackVersionProductDAO");
    }

    @Override
    public IProposalDAO getProposalDAO() {
        return (IProposalDAO) appContext.getBean("proposalDAO");
    }

    @Override
    public IProposalObservationDAO getProposalObservationDAO() {
        return (IProposalObservationDAO) appContext.getBean("proposalObservationDAO");
    }

    @Override
    public IProposalPiUserDAO getProposalPiUserDAO() {
        return (IProposalPiUserDAO) appContext.getBean("proposalPiUserDAO");
    }

    @Override
    public IQualityFlagDAO getQualityFlagDAO() {
        return (IQualityFlagDAO) appContext.getBean("qualityFlagDAO");
    }

    @Override
    public IProductMetadataDAO getProductMetadataDAO() {
        return (IProductMetadataDAO) appContext.getBean("productMetadataDAO");
    }

    @Override
    public IMaxUrnVersionPerClasstypeDAO getMaxUrnVersionPerClasstypeDAO() {
        return (IMaxUrnVersionPerClasstypeDAO) appContext.getBean("maxUrnVersionPerClasstypeDAO");
    }

    @Override
    public IImportLogDAO getImportLogDAO(){
        return (IImportLogDAO) appContext.getBean("importLogDAO");
    }

    @Override
    public IImportFilesDAO getImportFilesDAO() {
        return (IImportFilesDAO) appContext.getBean("importFilesDAO");
    }

    @Override
    public IIngestQueueDAO getIngestQueueDAO(){
        return (IIngestQueueDAO) appContext.getBean("ingestQueueDAO");
    }

    @Override
    public IAccessLogDAO getAccessLogDAO() {
        return (IAccessLogDAO) appContext.getBean("accessLogDAO");
    }

    @Override
    public IDataRetrievalLogDAO getDataRetrievalLogDAO() {
        return (IDataRetrievalLogDAO) appContext.getBean("dataRetrievalLogDAO");
    }

    @Override
    public IDataRetrievalStatusDAO getDataRetrievalStatusDAO() {
        return (IDataRetrievalStatusDAO) appContext.getBean("dataRetrievalStatusDAO");
    }

    @Override
    public IOriginDAO getOriginDAO() {
        return (IOriginDAO) appContext.getBean("originDAO");
    }

    @Override
    public IQueryLogDAO getQueryLogDAO() {
        return (IQueryLogDAO) appContext.getBean("queryLogDAO");
    }

    @Override
    public IStatsGroupDAO getStatsGroupDAO() {
        return (IStatsGroupDAO) appContext.getBean("statsGroupDAO");
    }

    @Override
    public IUserDAO getUserDAO() {
        return (IUserDAO) appContext.getBean("userDAO");
    }

    @Override
    public IOnDemandRequestStatusDAO getOnDemandRequestStatusDAO() {
        return (IOnDemandRequestStatusDAO) appContext.getBean("onDemandRequestStatusDAO");
    }

    /**
     * The getter name lacks the DAO suffix, yet the bean name keeps it: getStatusValues looks up
     * statusValuesDAO. This is the second place where getter and bean name differ.
     */
    @Override
    public IStatusValuesDAO getStatusValues() {
        return (IStatusValuesDAO) appContext.getBean("statusValuesDAO");
    }

}
